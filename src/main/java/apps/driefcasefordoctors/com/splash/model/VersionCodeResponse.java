package apps.driefcasefordoctors.com.splash.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

/**
 * Reply to check_updated_app_version: the current app version and what to do when the installed
 * one differs (Action 2 or 3).
 */
public class VersionCodeResponse extends ResponseBaseModel {

    private Result Result;

    public Result getResult() {
        return Result;
    }

    public class Result {

        private String AppVersion;
        private int Action;

        public String getAppVersion() {
            return AppVersion;
        }

        public int getAction() {
            return Action;
        }
    }
}
