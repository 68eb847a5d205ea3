// Stand-in for the Agora RTM 1.x SDK class io.agora.rtm.RtmFileMessage (the SDK is not served here).
// Only a type of RtmClientListener's parameters: the in-process RTM service sends no files.
package io.agora.rtm;

public class RtmFileMessage extends RtmMessage {
}
