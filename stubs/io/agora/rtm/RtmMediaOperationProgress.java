// Stand-in for the Agora RTM 1.x SDK class io.agora.rtm.RtmMediaOperationProgress (the SDK is not
// served here). Only a type of RtmClientListener's parameters: no media is transferred here.
package io.agora.rtm;

public class RtmMediaOperationProgress {
    public long totalSize;
    public long currentSize;
}
