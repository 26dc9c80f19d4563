/*
 * Injection scope annotation that ties instances to one lifetime, retained at runtime.
 */
package id.jurnal.JurnalTouch.internal.injector.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
