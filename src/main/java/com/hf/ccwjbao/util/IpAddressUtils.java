/*
 * Finds a usable local IP address by taking the first address, in interface order, that is neither
 * loopback nor link-local, then strips any suffix from its text. A separate check reports whether
 * a string resolves to an IPv6 address.
 */
package com.hf.ccwjbao.util;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.Enumeration;

public class IpAddressUtils {
	public static String getLocalIpAddress() {
		try {
			// getNetworkInterfaces can return null, which is why en is checked before iterating.
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en != null && en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					// The first match wins, so the result may be IPv4 or IPv6 depending on
					// enumeration order.
					if (!inetAddress.isLoopbackAddress()
							&& !inetAddress.isLinkLocalAddress()) {
						return extractHostAddress(inetAddress.getHostAddress());
					}
				}
			}
		} catch (Exception ex) {
		}
		// Reached both when nothing qualifies and when any exception was swallowed.
		return null;
	}

	public static String extractHostAddress(String ipPlusScopeId) {
		if (ipPlusScopeId == null) {
			return null;
		} else {
			int index = ipPlusScopeId.indexOf("/");
			if (index != -1) {
				ipPlusScopeId = ipPlusScopeId.substring(0, index);
			}
			index = ipPlusScopeId.indexOf("%");
			if (index != -1) {
				ipPlusScopeId = ipPlusScopeId.substring(0, index);
			}
			return ipPlusScopeId;
		}
	}

	public static boolean isIPv6(String ipAddress) {
		boolean isIPv6 = false;
		try {
			// A host name rather than a literal may trigger a DNS lookup; an unresolvable name
			// leaves the result false.
			InetAddress addr = InetAddress.getByName(ipAddress);
			if (addr instanceof Inet6Address) {
				isIPv6 = true;
			}
		} catch (UnknownHostException e) {
		}
		return isIPv6;
	}

	public static void main(String[] args) {
		System.out.println(IpAddressUtils.getLocalIpAddress());
	}

}
