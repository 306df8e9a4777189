/*
 * Marker interface for request states: loading, success, or one kind of error.
 */
package br.com.zenmetor.common.api.response

interface ApiResource
