/*
 * An event class with no fields, so it carries nothing beyond its type.
 */
package com.hf.ccwjbao.event;

public class PostNewsEvent {
}
