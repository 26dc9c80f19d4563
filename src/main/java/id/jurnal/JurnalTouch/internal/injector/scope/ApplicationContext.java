/*
 * Injection qualifier that tells bindings of one type apart, kept at runtime.
 */
package id.jurnal.JurnalTouch.internal.injector.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
