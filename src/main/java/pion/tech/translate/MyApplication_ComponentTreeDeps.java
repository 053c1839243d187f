/*
 * Declares an empty final class with no fields or methods.
 */
package pion.tech.translate;

public final class MyApplication_ComponentTreeDeps {
}
