// Stands in for ShareSDK's signed-in account record (cn.sharesdk.framework.PlatformDb): nobody is signed in, so every field is empty.
package cn.sharesdk.framework;

public class PlatformDb {
    PlatformDb() {
    }

    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getUserGender() {
        return null;
    }
}
