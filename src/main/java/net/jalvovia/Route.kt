/*
 * Holds one connection target: an address, the proxy used to reach it, and the resolved socket
 * address. Two routes are equal only when all three parts are equal, and toString shows just the
 * socket address.
 */
package net.jalvovia

import okhttp3.Address
import java.net.InetSocketAddress
import java.net.Proxy

class Route(
        val address: Address,
        val proxy: Proxy,
        val socketAddress: InetSocketAddress) {
    override fun equals(other: Any?): Boolean {
        return (other is Route
                && other.address == address
                && other.proxy == proxy
                && other.socketAddress == socketAddress)
    }

    override fun hashCode(): Int {
        // Starts at 17 and multiplies by 31 before each field, combining exactly the fields that
        // equals compares.
        var result = 17
        result = 31 * result + address.hashCode()
        result = 31 * result + proxy.hashCode()
        result = 31 * result + socketAddress.hashCode()
        return result
    }

    override fun toString(): String {
        return "Route{$socketAddress}"
    }
}
