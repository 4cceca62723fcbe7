// Stand-in for the Getui push SDK (a push service; no registry serves it): a push message; none arrives here.
package com.igexin.sdk.message;

public class GTTransmitMessage {
}
