/*
 * Contract for being told that the network dropped, or came back with a given NetworkType.
 */
package com.zaldevex.reader.view.netdetector;

public interface NetStateChangeObserver {

    void onNetDisconnected();

    void onNetConnected(NetworkType networkType);

}
