/*
 * An unchecked exception whose fixed message reports a route status other than OK.
 */
package br.com.zenmetor.devices.map.route

class RouteResultNotOkException : RuntimeException("Route status different than OK")
