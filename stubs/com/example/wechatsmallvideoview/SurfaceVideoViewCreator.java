// Stand-in for WeChatSmallVideoView's SurfaceVideoViewCreator (com.example.wechatsmallvideoview), a video player: plain stand-in; the tree only declares fields of this type.
package com.example.wechatsmallvideoview;

public abstract class SurfaceVideoViewCreator {
}
