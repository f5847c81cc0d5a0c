package com.CymeFen.morefollower.liker.interfaces;

public interface FbStoryClick {
    void StoryClick(String storyId);
}
