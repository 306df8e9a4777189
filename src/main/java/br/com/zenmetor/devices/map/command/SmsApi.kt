/*
 * Retrofit call that posts an SmsApiDto as the JSON body to the relative path sms.
 */
package br.com.zenmetor.devices.map.command

import retrofit2.http.Body
import retrofit2.http.POST

interface SmsApi {

    @POST("sms")
    suspend fun sms(@Body body: SmsApiDto)
}
