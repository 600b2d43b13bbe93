// Stand-in for Firebase JobDispatcher's JobValidator: the errors found in a job, empty when it is
// valid.
package com.firebase.jobdispatcher;

import java.util.List;

public interface JobValidator {
    List<String> validate(Job job);
}
