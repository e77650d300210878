/*
 * Declares a response type that has no fields or methods.
 */
package com.hf.ccwjbao.download;

public class HttpResponse {

}
