// Stand-in for Firebase JobDispatcher's ValidationEnforcer under its obfuscated name: refuses a job
// that its driver's validator finds errors in.
package c.b.a;

import java.util.List;

public class a0 {
    /** JobValidator: the errors found in a job, empty when it is valid. */
    public interface JobValidator {
        List<String> validate(l job);
    }

    private final JobValidator validator;

    public a0(JobValidator validator) {
        this.validator = validator;
    }

    void ensureValid(l job) {
        List<String> errors = validator.validate(job);
        if (!errors.isEmpty()) throw new IllegalArgumentException("JobParameters is invalid: " + errors);
    }
}
