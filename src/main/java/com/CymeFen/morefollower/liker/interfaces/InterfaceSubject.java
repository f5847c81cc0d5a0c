package com.CymeFen.morefollower.liker.interfaces;

/**
 * Keeps observers and tells them when the share counter changes.
 */
public interface InterfaceSubject {
    void register(InterfaceObserver observerInterface);

    void unregister(InterfaceObserver observerInterface);

    void notifyObservers();
}
