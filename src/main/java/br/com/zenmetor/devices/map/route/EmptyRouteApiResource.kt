/*
 * Marks a route lookup that succeeded but produced no usable route.
 */
package br.com.zenmetor.devices.map.route

import br.com.zenmetor.common.api.response.ApiResource

class EmptyRouteApiResource: ApiResource
