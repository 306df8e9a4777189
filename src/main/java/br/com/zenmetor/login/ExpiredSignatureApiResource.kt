/*
 * Login result that carries the time a signature expired.
 */
package br.com.zenmetor.login

import br.com.zenmetor.common.api.response.ApiResource
import java.util.Date

data class ExpiredSignatureApiResource(
    val expiredAt: Date
) : ApiResource
