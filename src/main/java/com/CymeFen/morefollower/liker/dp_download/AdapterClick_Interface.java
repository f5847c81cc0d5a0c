package com.CymeFen.morefollower.liker.dp_download;

import android.view.View;

public interface AdapterClick_Interface {
    void onClick(View v, int position);
}
