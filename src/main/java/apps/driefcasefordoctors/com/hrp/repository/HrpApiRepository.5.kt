package apps.driefcasefordoctors.com.hrp.repository

import config.AppConfig.HIP_ID

import apps.driefcasefordoctors.com.hrp.ConsentRequestListModel
import apps.driefcasefordoctors.com.hrp.api.IHrpApi
import apps.driefcasefordoctors.com.hrp.model.AbhaCardResponse
import apps.driefcasefordoctors.com.hrp.model.AbhaProfileRequest
import apps.driefcasefordoctors.com.hrp.model.AbhaProfileResponse
import apps.driefcasefordoctors.com.hrp.model.AbhaSuggestionResponse
import apps.driefcasefordoctors.com.hrp.model.CreateMobileHealthIdResponse
import apps.driefcasefordoctors.com.hrp.model.ErrorModel
import apps.driefcasefordoctors.com.hrp.viewmodel.SearchAbhaResponse

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends the HRP ABHA requests through IHrpApi with the HIP_ID header value. Each result is
 * delivered by posting to a response holder, never by return value. Every call is logged once
 * before sending and once per outcome, under the same endpoint path.
 */
class HrpApiRepository(
    private val iHrpApi: IHrpApi,
    var endpoint: String,
    val AWS_Log_Stream_Name: String
) {
    /**
     * Returns as soon as the call is enqueued; the result arrives later on the Retrofit callback.
     * Callers must observe getCreateMobileHealthIdResponse() rather than wait on this suspend
     * call.
     */
    suspend fun createMobileHealthId(authToken: String, requestModel: AbhaProfileRequest) {

        val json = Gson().toJson(requestModel)
        printLog(
            0,
            "HIP: $HIP_ID",
            Gson().toJson(requestModel),
            "",
            "${endpoint}phr/abha/create/mobile/healthId/v3",
            "INFO", AWS_Log_Stream_Name, "Request", ""
        )
        iHrpApi.createMobileHealthId(
            authToken,
            HIP_ID,
            requestModel
        ).enqueue(object : Callback<CreateMobileHealthIdResponse> {
            // A network failure is only logged here, so observers of the create response receive
            // nothing for it.
            override fun onFailure(call: Call<CreateMobileHealthIdResponse>, t: Throwable) {
                printLog(
                    0,
                    "Network Failure: " + t.message,
                    Gson().toJson(requestModel),
                    "",
                    endpoint + "phr/abha/create/mobile/healthId/v3",
                    "INFO", AWS_Log_Stream_Name, "", ""
                )
            }

            override fun onResponse(
                call: Call<CreateMobileHealthIdResponse>,
                response: Response<CreateMobileHealthIdResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        // Any 2xx is reported as 200, for example a 201 reply posts responseCode
                        // 200 while the log shows 201. A null body skips this assignment and null
                        // is posted.
                        response.body()?.responseCode = 200
                        getCreateMobileHealthIdResponse().postValue(response.body())

                        printLog(
                            response.code(),
                            "Response Code: " + response.code(),
                            Gson().toJson(requestModel),
                            Gson().toJson(response.body()),
                            endpoint + "phr/abha/create/mobile/healthId/v3",
                            "INFO", AWS_Log_Stream_Name, "Response", ""
                        )
                    } else {
                        // The error body must be a JSON object; anything else throws and lands in
                        // the catch below, so nothing is posted for that reply.
                        val jObjError = JSONObject(response.errorBody()?.string())
                        jObjError.toString()
                        val createHealthIdResponse = Gson().fromJson(
                            jObjError.toString(),
                            CreateMobileHealthIdResponse::class.java
                        )
                        // The error JSON supplies the other fields; the HTTP status always
                        // overrides any responseCode it carried.
                        createHealthIdResponse.responseCode = response.code()
                        getCreateMobileHealthIdResponse().postValue(createHealthIdResponse)

                        printLog(
                            response.code(),
                            "Response Code: " + response.code(),
                            Gson().toJson(requestModel),
                            Gson().toJson(createHealthIdResponse),
                            endpoint + "phr/abha/create/mobile/healthId/v3",
                            "INFO", AWS_Log_Stream_Name, "Response", ""
                        )
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        })
    }

    suspend fun getAbhaAddressSuggetionList(authToken: String, requestModel: AbhaProfileRequest) {

        val json = Gson().toJson(requestModel)
        printLog(
            0,
            "HIP:" + HIP_ID,
            Gson().toJson(requestModel),
            "",
            endpoint + "phr/abha/create/suggestion/v3",
            "INFO", AWS_Log_Stream_Name, "Request", ""
        )
        // The suggestion endpoint is read as a raw String and parsed by hand below, not mapped by
        // Gson.
        iHrpApi.getAbhaAddressSuggetionList(
            authToken,
            HIP_ID,
            requestModel
        ).enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {

                printLog(
                    0,
                    "Network Failure: " + t.message,
                    Gson().toJson(requestModel),
                    "",
                    endpoint + "phr/abha/create/suggestion/v3",
                    "INFO", AWS_Log_Stream_Name, "", ""
                )
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {

                val data1: String? = response.body()
                try {
                    if (response.isSuccessful) {

                        // The successful body must be a JSON array; any other shape throws and is
                        // caught below, posting nothing.
                        val element: JsonElement = JsonParser().parse(response.body())
                        val jsonArray = element.asJsonArray
                        // The array is sized to the suggestion count and prefilled with "" so no
                        // entry is ever null, even if the loop below stops early.
                        val listdata = arrayOfNulls<String>(jsonArray.size())
                        for (i in listdata.indices) {
                            listdata[i] = ""
                        }
                        // Each suggestion arrives as a JSON string literal; drop its quotes
                        var i = 0
                        for (aJsonArray in jsonArray) {
                            val data: String = aJsonArray.toString()
                            // Removes every double quote, including any inside a suggestion, not
                            // only the surrounding ones.
                            listdata[i] = data.replace("\"", "")
                            i = i + 1
                        }
                        // Success is reported as 200 with an empty message, whatever 2xx code was
                        // returned.
                        val abhaSuggestionResponse = AbhaSuggestionResponse(
                            200,
                            "",
                            listdata
                        )
                        getAbhaSuggetionResponse().postValue(abhaSuggestionResponse)

                        printLog(
                            response.code(),
                            "Response Code: " + response.code(),
                            Gson().toJson(requestModel),
                            Gson().toJson(response.body()),
                            endpoint + "phr/abha/create/suggestion/v3",
                            "INFO", AWS_Log_Stream_Name, "Response", ""
                        )

                    } else {
                        val jObjError = JSONObject(response.errorBody()?.string())
                        jObjError.toString()
                        val abhaSuggestionResponse = Gson().fromJson(
                            jObjError.toString(),
                            AbhaSuggestionResponse::class.java
                        )
                        abhaSuggestionResponse.responseCode = response.code()
                        // The message from the error JSON is discarded; observers get only the
                        // HTTP status and the parsed suggestions, if any.
                        abhaSuggestionResponse.message = ""
                        getAbhaSuggetionResponse().postValue(abhaSuggestionResponse)

                        printLog(
                            response.code(),
                            "Response Code: " + response.code(),
                            Gson().toJson(requestModel),
                            Gson().toJson(abhaSuggestionResponse),
                            endpoint + "phr/abha/create/suggestion/v3",
                            "INFO", AWS_Log_Stream_Name, "Response", ""
                        )
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        })
    }

    suspend fun getAbhaCard(
        authToken: String,
        requestModel: ConsentRequestListModel
    ) {
        val json = Gson().toJson(requestModel)
        printLog(
            0,
            "getAbhaCard: Request: HIP: $HIP_ID",
            Gson().toJson(requestModel),
            "",
            endpoint + "phr/abha/card/v3",
            "INFO", AWS_Log_Stream_Name, "Request", ""
        )
        // Unlike the other calls here, this handler has no try/catch around the error-body
        // parsing.
        iHrpApi.getAbhaCard(
            authToken,
            HIP_ID,
            requestModel
        ).enqueue(object : Callback<AbhaCardResponse> {
            override fun onFailure(call: Call<AbhaCardResponse>, t: Throwable) {
                // A network failure is posted as a 500 response carrying the Throwable message, so
                // observers always get a reply.
                val abhaCardResposne = AbhaCardResponse("", t.message, 500)
                getAbhaCardResponse().postValue(abhaCardResposne)

                printLog(
                    0,
                    "getAbhaCard OTP: Network Failure ",
                    Gson().toJson(requestModel),
                    Gson().toJson(abhaCardResposne),
                    endpoint + "phr/abha/card/v3",
                    "INFO", AWS_Log_Stream_Name, "Response", ""
                )
            }

            override fun onResponse(
                call: Call<AbhaCardResponse>,
                response: Response<AbhaCardResponse>
            ) {

                if (response.isSuccessful) {
                    // Any 2xx becomes responseCode 200; a null body is posted as null.
                    response.body()?.responseCode = 200
                    getAbhaCardResponse().postValue(response.body())

                    printLog(
                        response.code(),
                        "Response Code: " + response.code(),
                        Gson().toJson(requestModel),
                        Gson().toJson(response.body()),
                        endpoint + "phr/abha/card/v3",
                        "INFO", AWS_Log_Stream_Name, "Response", ""
                    )
                } else {
                    val jObjError = JSONObject(response.errorBody()?.string())
                    jObjError.toString()
                    val abhaCardResponse = Gson().fromJson(
                        jObjError.toString(),
                        AbhaCardResponse::class.java
                    )
                    // The HTTP status replaces whatever responseCode the error JSON held.
                    abhaCardResponse.responseCode = response.code()
                    getAbhaCardResponse().postValue(abhaCardResponse)

                    printLog(
                        response.code(),
                        "getAbhaCard: Error Response ",
                        Gson().toJson(requestModel),
                        Gson().toJson(abhaCardResponse),
                        endpoint + "phr/abha/card/v3",
                        "INFO", AWS_Log_Stream_Name, "Response", ""
                    )
                }
            }
        })
    }

    suspend fun getAbhaProfile(authToken: String, requestModel: AbhaProfileRequest) {

        val json = Gson().toJson(requestModel)
        printLog(
            0,
            "getAbhaProfile: Request: HIP: ${HIP_ID}]",
            Gson().toJson(requestModel),
            "",
            endpoint + "phr/abha/profile/v3",
            "INFO", AWS_Log_Stream_Name, "Request", ""
        )
        // The profile endpoint returns a raw String that is mapped to AbhaProfileResponse by hand.
        iHrpApi.getAbhaProfile(
            authToken,
            HIP_ID,
            requestModel
        ).enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {

                printLog(
                    0,
                    "getAbhaProfile: Network Failure ",
                    Gson().toJson(requestModel),
                    "" + t.message,
                    endpoint + "phr/abha/profile/v3",
                    "INFO", AWS_Log_Stream_Name, "Response", ""
                )
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {
                if (response.isSuccessful) {
                    val searchAbhaResponse: AbhaProfileResponse =
                        Gson().fromJson(response.body(), AbhaProfileResponse::class.java)
                    searchAbhaResponse.responseCode = 200
                    getAbhaProfileResponse().postValue(searchAbhaResponse)

                    printLog(
                        response.code(),
                        "getAbhaProfile: Response ",
                        Gson().toJson(requestModel),
                        response.body().toString(),
                        endpoint + "phr/abha/profile/v3",
                        "INFO", AWS_Log_Stream_Name, "Response", ""
                    )
                } else {
                    // Any exception in this branch, such as a non-JSON error body or a missing
                    // "message" key, falls to the outer catch and posts 500 "Something went
                    // wrong!".
                    try {
                        val jObjError = JSONObject(response.errorBody()?.string())
                        jObjError.toString()

                        // getString throws if "message" is absent, which sends the reply to the
                        // outer catch.
                        val message = jObjError.getString("message")
                        printLog(
                            response.code(),
                            "getAbhaProfile: Error Response ",
                            Gson().toJson(requestModel),
                            jObjError.toString(),
                            endpoint + "phr/abha/profile/v3",
                            "INFO", AWS_Log_Stream_Name, "Response", ""
                        )
                        // Only 400 replies inspect the message text. Other statuses take their
                        // message from the body parsed as SearchAbhaResponse, with an empty
                        // requestId.
                        if (response.code() == 400) {

                            // The match is case-insensitive, so "Token Not Found Or Invalid" also
                            // matches. Any longer message containing the phrase qualifies as well.
                            if (message.lowercase().contains("token not found or invalid")) {
                                val abhaSuggettions = emptyArray<String>()
                                var identifiers = emptyArray<String>()
                                // requestId is required on this path; if it is missing, getString
                                // throws and the reply becomes the outer 500 fallback.
                                val searchAbhaResponse = AbhaProfileResponse(
                                    responseCode = response.code(),
                                    message = "Token not found or invalid. Please validate the ABHA Address",
                                    requestId = jObjError.getString("requestId"),
                                    abhaSuggetions = identifiers,
                                )
                                getAbhaProfileResponse().postValue(searchAbhaResponse)

                            } else {
                                val searchAbhaResponse: ErrorModel? =
                                    Gson().fromJson(jObjError.toString(), ErrorModel::class.java)
                                val abhaSuggettions = emptyArray<String>()

                                // Used only when the error JSON maps to a null ErrorModel;
                                // otherwise its message is passed through.
                                var message2 = "An unexpected error has occured. Please try again in sometime."
                                if (searchAbhaResponse != null) {
                                    message2 = searchAbhaResponse.message
                                }
                                // On this path requestId is optional. If it is missing, the catch
                                // posts the same message with an empty requestId instead of
                                // falling to the 500 fallback.
                                try {
                                    val requestId = jObjError.getString("requestId")
                                    var identifiers = emptyArray<String>()
                                    val searchAbhaResponse = AbhaProfileResponse(
                                        responseCode = response.code(),
                                        message = message2,
                                        requestId = jObjError.getString("requestId"),
                                        abhaSuggetions = abhaSuggettions,
                                    )
                                    getAbhaProfileResponse().postValue(searchAbhaResponse)
                                } catch (ex: Exception) {
                                    var identifiers = emptyArray<String>()
                                    val searchAbhaResponse = AbhaProfileResponse(
                                        responseCode = response.code(),
                                        message = message2,
                                        requestId = "",
                                        abhaSuggetions = abhaSuggettions,
                                    )
                                    getAbhaProfileResponse().postValue(searchAbhaResponse)
                                }
                            }
                        } else {
                            val searchAbhaResponse =
                                Gson().fromJson(jObjError.toString(), SearchAbhaResponse::class.java)
                            val abhaSuggettions = emptyArray<String>()
                            var identifiers = emptyArray<String>()
                            val searchAbhaResponse2 = AbhaProfileResponse(
                                responseCode = response.code(),
                                message = searchAbhaResponse.message,
                                requestId = "",
                                abhaSuggetions = identifiers,
                            )
                            getAbhaProfileResponse().postValue(searchAbhaResponse2)
                        }
                    } catch (ex: Exception) {

                        val searchAbhaResponse =
                            Gson().fromJson(response.body(), SearchAbhaResponse::class.java)
                        val abhaSuggettions = emptyArray<String>()
                        var identifiers = emptyArray<String>()
                        // The posted code is 500 whatever the HTTP status was, so observers cannot
                        // tell a 400 from a 503 here.
                        val searchAbhaResponse2 = AbhaProfileResponse(
                            responseCode = 500,
                            message = "Something went wrong!",
                            requestId = "",
                            abhaSuggetions = identifiers,
                        )
                        getAbhaProfileResponse().postValue(searchAbhaResponse2)
                    }
                }
            }
        })
    }


}
