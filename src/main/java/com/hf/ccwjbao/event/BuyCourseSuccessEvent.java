package com.hf.ccwjbao.event;

/**
 * 购买课程成功
 */
public class BuyCourseSuccessEvent {
}
