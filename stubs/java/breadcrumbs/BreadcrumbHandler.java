// Stand-in for Crashlytics' BreadcrumbHandler (not served here), under the name the code uses; see README.
package breadcrumbs;

public interface BreadcrumbHandler {
}
