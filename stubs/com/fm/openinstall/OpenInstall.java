// Stands in for OpenInstall install attribution (com.fm.openinstall.OpenInstall): reports nothing.
package com.fm.openinstall;

public class OpenInstall {
    /**
     * Sends nothing, unlike the OpenInstall SDK, which reports the registration to its service.
     */
    public static void reportRegister() {
    }
}
