// Stand-in for Firebase JobDispatcher's Job: which JobService to run (service class name) under
// which tag. Its Builder validates it when built.
package com.firebase.jobdispatcher;

public class Job {
    public final String service;
    public final String tag;

    Job(String service, String tag) {
        this.service = service;
        this.tag = tag;
    }

    public static class Builder {
        private final ValidationEnforcer enforcer;
        public String serviceClassName;
        public String tag;

        public Builder(ValidationEnforcer enforcer) {
            this.enforcer = enforcer;
        }

        public Job build() {
            Job job = new Job(serviceClassName, tag);
            enforcer.ensureValid(job);
            return job;
        }
    }
}
