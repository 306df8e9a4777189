/*
 * A marker type with no members, shared by the authenticated and unauthenticated states.
 */
package br.com.zenmetor.common.authentication

interface Authentication
