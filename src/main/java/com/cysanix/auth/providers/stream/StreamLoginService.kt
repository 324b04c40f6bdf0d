package com.cysanix.auth.providers.stream

import hk.f_2
import hk.t_2

import io.reactivex.x_2

interface StreamLoginService {

    @f_2(value = "v1/session/start/")
    fun login(
            @t_2("emailaddress") email : String,
            @t_2("password") password : String
    ) : x_2<StreamLoginResponse>
}
