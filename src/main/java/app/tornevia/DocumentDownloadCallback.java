/*
 * Handles the reply to a document download request by starting DownloadFileService once per file
 * to fetch. The JSON body is parsed into DownloadDocumentResponseModel and acted on only when the
 * call succeeded and RequestSigner accepts the response. When the first path of the first entry
 * contains pdf, one service is started for that path alone; otherwise every path of every entry
 * gets its own service start, each carrying the shared total and its running index. An error flag
 * in the body shows its message and finishes the host activity.
 */
package app.tornevia;

import android.app.Activity;
import android.content.Intent;

import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model.DownloadDocumentResponseModel;
import apps.driefcasefordoctors.com.services.DownloadFileService;

import app.evravo.network.RequestSigner;
import app.util2.AppUtils2;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class DocumentDownloadCallback implements Callback<String> {
		final DocumentListAdapter host;

		
		@Override
		public final void onResponse(Call<String> call, Response<String> response) {
			if (response.isSuccessful()){
            	DownloadDocumentResponseModel res = new DownloadDocumentResponseModel();
                res = new Gson().fromJson(response.body(), DownloadDocumentResponseModel.class);
                if (new RequestSigner().verifyResponse(response,response.body())){
		            if (!res.isError()){
		            	// An empty link list starts nothing.
		            	if (res.Result.documentDownloadLinkList.size() >0) {
		            		// Only the first path of the first entry is checked; in this case
		            		// TotalFileCount is that entry's path count and the download count is
		            		// fixed at 1.
		            		if (res.Result.documentDownloadLinkList.get(0).DocumentPath.get(0).contains("pdf")){

		            			// initResultReceiver runs before each intent is built, so the
		            			// receiver extra carries whatever it leaves in
		            			// host.resultReceiver.
		            			host.initResultReceiver();

								Intent intent = new Intent(android.content.Intent.ACTION_SYNC, null, host.context, DownloadFileService.class);
					            host.context.getPackageName().getClass().toString();
					            String fmt= res.Result.documentDownloadLinkList.get(0).BucketName;
					            
					            intent.putExtra("DocumentPath",res.Result.documentDownloadLinkList.get(0).DocumentPath.get(0));
					            intent.putExtra("receiver",host.resultReceiver);
					            intent.putExtra("DocumentId",res.Result.documentDownloadLinkList.get(0).DocumentId);
					            intent.putExtra("BucketName",res.Result.documentDownloadLinkList.get(0).BucketName);
					            intent.putExtra("TotalFileCount",res.Result.documentDownloadLinkList.get(0).DocumentPath.size());
					            intent.putExtra("TotalFileDownloadCount",1);
								host.context.startService(intent);		
		            		}else {
		            			
		            			// Example: entries holding 2 and 3 paths give totalFiles 5 and
		            			// indexes k from 0 to 4, one per started service.
		            			int k =0;
		            			int totalFiles = 0;
		            			for (int n = 0; n < res.Result.documentDownloadLinkList.size(); n++) {
		            				totalFiles += res.Result.documentDownloadLinkList.get(n).DocumentPath.size();
		            			}
		            			for(int i = 0; i < res.Result.documentDownloadLinkList.size(); i++) {
		            				for(int j = 0; j < res.Result.documentDownloadLinkList.get(i).DocumentPath.size(); j++) {
		            					host.initResultReceiver();

										Intent intent = new Intent(android.content.Intent.ACTION_SYNC, null, host.context, DownloadFileService.class);
							            host.context.getPackageName().getClass().toString();
							            String fmt= res.Result.documentDownloadLinkList.get(0).BucketName;
							            
							            intent.putExtra("DocumentPath",res.Result.documentDownloadLinkList.get(i).DocumentPath.get(j));
							            intent.putExtra("receiver",host.resultReceiver);
							            intent.putExtra("DocumentId",res.Result.documentDownloadLinkList.get(i).DocumentId);
							            intent.putExtra("BucketName",res.Result.documentDownloadLinkList.get(i).BucketName);
							            intent.putExtra("TotalFileCount",totalFiles);
							            intent.putExtra("TotalFileDownloadCount",k);
										host.context.startService(intent);
							            k++;
		            				}
		            			}
		            		}
		            	}
		            }else {
		            	// The host context is cast to Activity, so this path needs the adapter to
		            	// hold an activity.
		            	AppUtils2.showAlertAndFinish(res.getMessage(), (Activity)host.context);
		            }
                }
            }
		}

		@Override
		public final void onFailure(Call<String> call, Throwable t) {
		}

		DocumentDownloadCallback(DocumentListAdapter host) {
			this.host = host;
		}
	}
