// Stand-in for the Agora RTM 1.x SDK class io.agora.rtm.RtmImageMessage (the SDK is not served here).
// Only a type of RtmClientListener's parameters: the in-process RTM service sends no images.
package io.agora.rtm;

public class RtmImageMessage extends RtmFileMessage {
}
