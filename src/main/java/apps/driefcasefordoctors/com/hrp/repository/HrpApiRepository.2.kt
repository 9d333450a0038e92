package apps.driefcasefordoctors.com.hrp.repository

import format.ErrorMessageFormatter
import app.util2.AppUtils
import constants.Notatnos
import apps.driefcasefordoctors.com.hrp.api.IHrpApi
import apps.driefcasefordoctors.com.hrp.model.ConsentRequestDetailModel
import apps.driefcasefordoctors.com.hrp.model.DemographicLinkingStatusResponse
import apps.driefcasefordoctors.com.hrp.model.DemographicsDetailStatus
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication
import com.google.gson.Gson
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Repository for the health-record-provider calls. Each call reports its outcome by posting a
 * status object, never by returning it, and logs both the request and the response to one log
 * stream.
 */
class HrpApiRepository {
    /**
     * The Retrofit service is built once for each repository instance and shared by both calls
     * below.
     */
    private val iHrpApi: IHrpApi = RetrofitHealthRecordProviderClient().getService().create(IHrpApi::class.java)

    /**
     * In this file this only labels log entries; the actual request path comes from IHrpApi.
     */
    var endpoint = "irn/hip/v1/"
    /**
     * Every printLog call in this class writes to this stream.
     */
    val AWS_Log_Stream_Name = "hrp-api-errors"

    /**
     * Returns as soon as the call is queued. Observers of getCheckDemographicLinkingResponse() get
     * the result later, on a Retrofit callback thread, so it is posted rather than set.
     */
    suspend fun checkTorneviaLinkingStatus(authToken : String,requestModel : ConsentRequestDetailModel) {
        Gson().toJson(requestModel)

        var hipId =EvraVoDoctorApplication.getHipId()
        // The request is logged before it is sent. Status 0 marks entries that have no HTTP code
        // yet.
        printLog(
            0,
            "HIP:${Notatnos.txtHIP}",
            Gson().toJson(requestModel),
            "",
            endpoint + "request",
            "INFO",
            AWS_Log_Stream_Name,
            "Request",
            EvraVoDoctorApplication.getPatientId()
        )

        AppUtils.logInfo("/request : HipID: ${EvraVoDoctorApplication.getHipId()}",EvraVoDoctorApplication.getPatientId())
        // The HIP id is read again at send time, so it matches the id in the log line above.
        iHrpApi.checkTorneviaLinkingStatus(authToken,EvraVoDoctorApplication.getHipId(),requestModel)
            .enqueue(object : Callback<String> {
                override fun onFailure(call: Call<String>, t: Throwable) {
                    var demographicLinkingStatusResponse = DemographicLinkingStatusResponse()
                    // A network failure is reported as 500, the same as a server 500. Only this
                    // path copies requestId, and only this path takes its message from the
                    // throwable.
                    demographicLinkingStatusResponse.responseCode = 500
                    demographicLinkingStatusResponse.message = t.message
                    demographicLinkingStatusResponse.requestId = requestModel.requestId
                    getCheckDemographicLinkingResponse().postValue(demographicLinkingStatusResponse)

                    printLog(
                        0,
                        message = ErrorMessageFormatter.formatError(t, StringBuilder("Network Failure: ")),
                        requestModel = Gson().toJson(requestModel),
                        responseModel = Gson().toJson(demographicLinkingStatusResponse),
                        endpoint + "request",
                        "INFO",
                        AWS_Log_Stream_Name,
                        "",
                        EvraVoDoctorApplication.getPatientId()
                    )
                }

                // Called for any HTTP status. isSuccessful covers 200 to 299; every other status
                // goes to the error branch.
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    var res = response.body()
                    var responseCode = response.code()

                    try {
                        if (response.isSuccessful) {
                            // A null body prints as "null" (length 4), so only a zero-length body
                            // takes this branch. -1 tells observers the call succeeded but
                            // returned nothing.
                            if (response.body().toString().length == 0) {
                                var demographicLinkingStatusResponse = DemographicLinkingStatusResponse()
                                demographicLinkingStatusResponse.responseCode = -1
                                getCheckDemographicLinkingResponse().postValue(demographicLinkingStatusResponse)

                                printLog(
                                    response.code(),
                                    message = "Response Code: ${response.code()}",
                                    requestModel = Gson().toJson(requestModel),
                                    responseModel = "Got empty response",
                                    endpoint + "request",
                                    "INFO",
                                    AWS_Log_Stream_Name,
                                    "Response",
                                    EvraVoDoctorApplication.getPatientId()
                                )
                            } else {
                                Gson().toJson(response.body().toString())

                                var demographicLinkingStatusResponse = DemographicLinkingStatusResponse()
                                // The parsed object replaces the placeholder. responseCode is then
                                // forced to 200, so a 201 or 204 also posts 200.
                                demographicLinkingStatusResponse = Gson().fromJson(response.body(), DemographicLinkingStatusResponse::class.java)
                                demographicLinkingStatusResponse.responseCode = 200
                                getCheckDemographicLinkingResponse().postValue(demographicLinkingStatusResponse)

                                printLog(
                                    response.code(),
                                    message = "Response Code: ${response.code()}",
                                    requestModel = Gson().toJson(requestModel),
                                    responseModel = Gson().toJson(response.body()),
                                    endpoint + "request",
                                    "INFO",
                                    AWS_Log_Stream_Name,
                                    "Response",
                                    EvraVoDoctorApplication.getPatientId()
                                )
                            }
                        } else {
                            // Non-500 errors are expected to carry a JSON object body. Its fields
                            // fill the status object, and the real code is kept (for example 404
                            // posts 404).
                            if (response.code() != 500) {
                                var errorBody = response.errorBody()
                                // Text that is not a JSON object throws here and falls into the
                                // catch below, which posts nothing.
                                var errorObj = JSONObject(errorBody?.string())
                                errorObj.toString()
                                var demographicLinkingStatusResponse = Gson().fromJson(errorObj.toString(), DemographicLinkingStatusResponse::class.java)
                                demographicLinkingStatusResponse.responseCode = response.code()
                                getCheckDemographicLinkingResponse().postValue(demographicLinkingStatusResponse)

                                printLog(
                                    response.code(),
                                    message = "Response Code: ${response.code()}",
                                    requestModel = Gson().toJson(requestModel),
                                    responseModel = Gson().toJson(demographicLinkingStatusResponse),
                                    endpoint + "request",
                                    "INFO",
                                    AWS_Log_Stream_Name,
                                    "Response",
                                    EvraVoDoctorApplication.getPatientId()
                                )
                            } else if (response.code() == 500) {
                                // For 500 the body is not read; a fixed message is posted instead.
                                var demographicLinkingStatusResponse = DemographicLinkingStatusResponse()
                                demographicLinkingStatusResponse.responseCode = 500
                                demographicLinkingStatusResponse.message = "Internal Server Error"
                                getCheckDemographicLinkingResponse().postValue(demographicLinkingStatusResponse)

                                printLog(
                                    response.code(),
                                    message = "Response Code: ${response.code()}",
                                    requestModel = Gson().toJson(requestModel),
                                    responseModel = Gson().toJson(demographicLinkingStatusResponse),
                                    endpoint + "request",
                                    "INFO",
                                    AWS_Log_Stream_Name,
                                    "Response",
                                    EvraVoDoctorApplication.getPatientId()
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // On any exception in parsing, nothing is posted, so observers see no
                        // update for this request. Only the status code is logged, with empty
                        // request and response fields.
                        e.printStackTrace()

                        printLog(
                            response.code(),
                            message = "Exception: ${e.printStackTrace()}",
                            requestModel = "",
                            responseModel = "",
                            endpoint + "request",
                            "INFO",
                            AWS_Log_Stream_Name,
                            "Response",
                            EvraVoDoctorApplication.getPatientId()
                        )
                    }
                }
            })
    }


    /**
     * Sends the same request through the same API method as checkTorneviaLinkingStatus. Results
     * are parsed as DemographicsDetailStatus and posted to a separate stream,
     * getCheckDemographicsDetailStatusResponse(), so the two checks never overwrite each other's
     * observers.
     */
    suspend fun checkForDemographicsDetail(authToken : String,requestModel : ConsentRequestDetailModel ){
        Gson().toJson(requestModel)

        var hipId =EvraVoDoctorApplication.getHipId()
        printLog(
            0,
            "HIP:${Notatnos.txtHIP}",
            Gson().toJson(requestModel),
            "",
            "checkForDemographicsDetail: $endpoint"+"request",
            "INFO",
            AWS_Log_Stream_Name,
            "Request",
            EvraVoDoctorApplication.getPatientId()
        )

        AppUtils.logInfo("checkForDemographicsDetail: /request : HipID: ${EvraVoDoctorApplication.getHipId()}",EvraVoDoctorApplication.getPatientId())
        iHrpApi.checkTorneviaLinkingStatus(authToken,EvraVoDoctorApplication.getHipId(),requestModel)
            .enqueue(object : Callback<String> {
                // Mirrors the linking check: a transport failure posts 500 with the throwable's
                // message and the original requestId.
                override fun onFailure(call: Call<String>, t: Throwable) {
                    var demographicsDetailStatus = DemographicsDetailStatus()
                    demographicsDetailStatus.responseCode = 500
                    demographicsDetailStatus.message = t.message
                    demographicsDetailStatus.requestId = requestModel.requestId
                    getCheckDemographicsDetailStatusResponse().postValue(demographicsDetailStatus)

                    printLog(
                        0,
                        message = ErrorMessageFormatter.formatError(t, StringBuilder("Network Failure: ")),
                        requestModel = Gson().toJson(requestModel),
                        responseModel = Gson().toJson(demographicsDetailStatus),
                        endpoint + "request",
                        "INFO",
                        AWS_Log_Stream_Name,
                        "",
                        EvraVoDoctorApplication.getPatientId()
                    )
                }

                override fun onResponse(call: Call<String>, response: Response<String>) {
                    var res = response.body()
                    var responseCode = response.code()

                    try {
                        if (response.isSuccessful) {
                            // Empty-body rule as in the linking check: only a zero-length body
                            // posts -1.
                            if (response.body().toString().length == 0) {
                                var demographicsDetailStatus = DemographicsDetailStatus()
                                demographicsDetailStatus.responseCode = -1
                                getCheckDemographicsDetailStatusResponse().postValue(demographicsDetailStatus)

                                printLog(
                                    response.code(),
                                    message = "Response Code: ${response.code()}",
                                    requestModel = Gson().toJson(requestModel),
                                    responseModel = "Got empty response",
                                    "checkForDemographicsDetail: /request",
                                    "INFO",
                                    AWS_Log_Stream_Name,
                                    "Response",
                                    EvraVoDoctorApplication.getPatientId()
                                )
                            } else {
                                Gson().toJson(response.body().toString())

                                var demographicsDetailStatus = DemographicsDetailStatus()
                                // responseCode is set to 200 after parsing, whatever 2xx code was
                                // received.
                                demographicsDetailStatus = Gson().fromJson(response.body(), DemographicsDetailStatus::class.java)
                                demographicsDetailStatus.responseCode = 200
                                getCheckDemographicsDetailStatusResponse().postValue(demographicsDetailStatus)

                                printLog(
                                    response.code(),
                                    message = "Response Code: ${response.code()}",
                                    requestModel = Gson().toJson(requestModel),
                                    responseModel = Gson().toJson(response.body()),
                                    "checkForDemographicsDetail: /request",
                                    "INFO",
                                    AWS_Log_Stream_Name,
                                    "Response",
                                    EvraVoDoctorApplication.getPatientId()
                                )
                            }
                        } else {
                            // Error-body parsing follows the same rules as the linking check. A
                            // body that is not a JSON object throws and reaches the catch without
                            // posting.
                            if (response.code() != 500) {
                                var errorBody = response.errorBody()
                                var errorObj = JSONObject(errorBody?.string())
                                errorObj.toString()
                                var demographicsDetailStatus = Gson().fromJson(errorObj.toString(), DemographicsDetailStatus::class.java)
                                demographicsDetailStatus.responseCode = response.code()
                                getCheckDemographicsDetailStatusResponse().postValue(demographicsDetailStatus)

                                printLog(
                                    response.code(),
                                    message = "Response Code: ${response.code()}",
                                    requestModel = Gson().toJson(requestModel),
                                    responseModel = Gson().toJson(demographicsDetailStatus),
                                    "checkForDemographicsDetail: /request",
                                    "INFO",
                                    AWS_Log_Stream_Name,
                                    "Response",
                                    EvraVoDoctorApplication.getPatientId()
                                )
                            } else if (response.code() == 500) {
                                var demographicsDetailStatus = DemographicsDetailStatus()
                                demographicsDetailStatus.responseCode = 500
                                demographicsDetailStatus.message = "Internal Server Error"
                                getCheckDemographicsDetailStatusResponse().postValue(demographicsDetailStatus)

                                printLog(
                                    response.code(),
                                    message = "Response Code: ${response.code()}",
                                    requestModel = Gson().toJson(requestModel),
                                    responseModel = Gson().toJson(demographicsDetailStatus),
                                    "checkForDemographicsDetail: /request",
                                    "INFO",
                                    AWS_Log_Stream_Name,
                                    "Response",
                                    EvraVoDoctorApplication.getPatientId()
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // As above, a parsing exception leaves the detail-status stream without an
                        // update for this request.
                        e.printStackTrace()

                        printLog(
                            response.code(),
                            message = "Exception: ${e.printStackTrace()}",
                            requestModel = "",
                            responseModel = "",
                            "checkForDemographicsDetail: /request",
                            "INFO",
                            AWS_Log_Stream_Name,
                            "Response",
                            EvraVoDoctorApplication.getPatientId()
                        )
                    }
                }
            })
    }

}
