/*
 * Carries the fields of a consent request: an address, a purpose, two ids, three date strings, a
 * requester and a list of type strings.
 */
package apps.driefcasefordoctors.com.hrp.model

import java.util.ArrayList

/**
 * Only requester and hiTypes lack defaults, so every construction must pass them; the dates stay
 * unparsed strings.
 */
data class RaiseConsentRequestModel(var abhaAddress:String="",var purpose:String="",var HIPID:String="",var HIUId:String="",var datefrom:String="",var dateto:String="",var dateerase:String="",var requester:RequesterModel,var hiTypes:ArrayList<String>)
{
   /**
    * The requester appears through its own toString.
    */
   override fun toString(): String {
      return "RaiseConsentRequestModel(abhaAddress=$abhaAddress, purpose=$purpose, HIPID=$HIPID, HIUId=$HIUId, datefrom=$datefrom, dateto=$dateto, dateerase=$dateerase, requester=$requester, hiTypes=$hiTypes)"
   }

}
