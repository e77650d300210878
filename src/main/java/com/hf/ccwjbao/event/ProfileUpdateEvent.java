package com.hf.ccwjbao.event;

/**
 * 用户信息更新成功之后发送的事件
 */
public class ProfileUpdateEvent {
}
