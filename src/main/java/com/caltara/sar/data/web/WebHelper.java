/*
 * Declares the single Retrofit call addPeople, which POSTs an AddPeopleRequest as the body and
 * emits the parsed BaseResponse on an RxJava Observable.
 */
package com.caltara.sar.data.web;

import com.caltara.sar.data.web.requests.AddPeopleRequest;
import com.caltara.sar.data.web.responses.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface WebHelper {

    @POST("AddPeople5220")
    Observable<BaseResponse> addPeople(@Body AddPeopleRequest addPeopleRequest);

}
