/*
 * Stateless loading marker; as a plain class, its instances compare by identity.
 */
package br.com.zenmetor.common.api.response

class LoadingApiResource : ApiResource
