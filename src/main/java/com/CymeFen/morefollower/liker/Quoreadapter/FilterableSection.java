/*
 * Declares one call that passes filter characters to a section.
 */
package com.CymeFen.morefollower.liker.Quoreadapter;

public interface FilterableSection
{
	void filter(String characters);
}
