/*
 * Makes labels of the form Type<n> or Type<n>: (description). create draws n from a counter shared
 * by the whole process, which it increments atomically, so the first call yields 1 and the next 2.
 * forClass derives the type name from a Class and then goes through create.
 */
package app.context;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.atomic.AtomicLong;

public final class InstanceId
{
    /**
     * Shared by all threads; incrementAndGet hands out each value once.
     */
    public static final AtomicLong nextId = new AtomicLong();
    public final String typeName;
    public final String description;
    public final long id;

    public static InstanceId create(String typeName, String description)
    {
       return new InstanceId(typeName, description, nextId.incrementAndGet());
    }

    public static InstanceId forClass(Class<?> theClass, String description)
    {
       Preconditions.checkNotNull(theClass, "type");
       String className = theClass.getSimpleName();

       if (className.isEmpty()) {
          // Anonymous classes have an empty simple name, so the binary name minus the package
          // prefix is used instead, e.g. app.context.Foo$1 becomes Foo$1.
          className = theClass.getName().substring(theClass.getPackage().getName().length() + 1);
       }

       return create(className, description);
    }

    public String toString()
    {
       StringBuilder builder = new StringBuilder();
       // typeName Foo, id 3 and description x give Foo<3>: (x); with a null description the result
       // is just Foo<3>.
       builder.append(typeName + "<" + id + ">");

       if (description != null) {
          builder.append(": (");
          builder.append(description);
          builder.append(')');
       }

       return builder.toString();
    }

    public InstanceId(String typeName, String description, long id)
    {
       Preconditions.checkNotNull(typeName, "typeName");
       Preconditions.checkArgument(!typeName.isEmpty(), "empty type");
       this.typeName = typeName;
       this.description = description;
       this.id = id;
    }
}
