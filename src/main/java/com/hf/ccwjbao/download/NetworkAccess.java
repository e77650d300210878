/*
 * Abstract base for a network access: subclasses connect by type, disconnect, and report their
 * name and type; ipAddress is a protected field for subclasses to set.
 */
package com.hf.ccwjbao.download;

public abstract class NetworkAccess {
    protected String ipAddress = null;
    protected String type = null;

    public String getIpAddress() {
        return ipAddress;
    }

    public abstract void connect(String type);

    public abstract void disconnect();

    public abstract String getNetworkName();

    public abstract String getType();
}
