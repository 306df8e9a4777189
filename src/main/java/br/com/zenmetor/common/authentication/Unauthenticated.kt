/*
 * A memberless state meaning no valid session; callers tell it apart only by its type.
 */
package br.com.zenmetor.common.authentication

class Unauthenticated : Authentication
