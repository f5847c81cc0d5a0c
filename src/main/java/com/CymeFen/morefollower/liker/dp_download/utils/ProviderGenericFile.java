/*
 * FileProvider subclass that adds no behavior of its own.
 */
package com.CymeFen.morefollower.liker.dp_download.utils;

import androidx.core.content.FileProvider;

public class ProviderGenericFile extends FileProvider {
}
