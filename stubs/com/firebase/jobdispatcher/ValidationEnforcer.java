// Stand-in for Firebase JobDispatcher's ValidationEnforcer: refuses a job that its driver's
// validator finds errors in.
package com.firebase.jobdispatcher;

import java.util.List;

public class ValidationEnforcer {
    private final JobValidator validator;

    public ValidationEnforcer(JobValidator validator) {
        this.validator = validator;
    }

    void ensureValid(Job job) {
        List<String> errors = validator.validate(job);
        // Throws IllegalArgumentException here; the real enforcer throws its own
        // ValidationException.
        if (!errors.isEmpty()) throw new IllegalArgumentException("JobParameters is invalid: " + errors);
    }
}
