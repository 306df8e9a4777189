/*
 * Maps a failure from an API call to one of three ApiResource error kinds and posts it.
 */
package br.com.zenmetor.common.extensions

import androidx.lifecycle.MutableLiveData

import br.com.zenmetor.common.api.exception.NiceErrorException
import br.com.zenmetor.common.api.exception.PropertyMissingException
import br.com.zenmetor.common.api.response.ApiResource
import br.com.zenmetor.common.api.response.DeviceErrorApiResource
import br.com.zenmetor.common.api.response.ServerErrorApiResource
import br.com.zenmetor.common.api.response.UserErrorApiResource

import retrofit2.HttpException

fun MutableLiveData<ApiResource>.postError(e: Throwable) {
    val error = when (e) {
        is PropertyMissingException, is HttpException -> ServerErrorApiResource(e)
        is NiceErrorException -> UserErrorApiResource(e)
        else -> DeviceErrorApiResource(e)
    }

    // postValue can be called from a background thread.
    postValue(error)
}
