package apps.driefcasefordoctors.com.hrp.repository

/**
 * Type of HrpApiRepository.getHospitalResponse()'s LiveData; nothing posts to it.
 */
class HospitalResponse
