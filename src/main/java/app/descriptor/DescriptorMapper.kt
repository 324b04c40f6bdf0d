/*
 * A single-argument function whose behaviour is picked by kind: 0 accepts a type refiner and
 * returns null, 1 tests an unwrapped type, and any other value builds a package fragment for an
 * FqName. Both the argument and the container are cast per branch, so a mismatched kind fails with
 * ClassCastException.
 */
package app.descriptor

import kotlin.jvm.internal.Lambda
import functions.AppScope
import util.CricketFormulas
import descriptors.ClassDeclaration
import names.FqName
import refiner.DefaultTypeRefiner
import refiner.TypeRefiner
import types.UnwrappedType

class DescriptorMapper(
    private val container: DeclarationDescriptor,
    private val kind: Int
) : Lambda<Any?>(1), AppScope {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val refiner = value as TypeRefiner
                val descriptor = container as DescriptorVisitor
                // Only the default refiner is expected here; it refines nothing.
                refiner as DefaultTypeRefiner
                null
            }
            1 -> {
                val type = value as UnwrappedType
                var matches = false
                // Error types never match and return false.
                if (!CricketFormulas.isErrorType(type)) {
                    val descriptor = container as DescriptorVisitor
                    val classifier = type.typeConstructor().declarationDescriptor()
                    // True only for a class declaration whose echo() differs from the container; a
                    // non-class classifier gives false.
                    if (classifier is ClassDeclaration && classifier.echo() != descriptor) {
                        matches = true
                    }
                }
                matches
            }
            else -> {
                val fqName = value as FqName
                // Every kind other than 0 or 1 lands here, so the container must be a
                // ModuleDescriptorImpl.
                val module = container as ModuleDescriptorImpl
                // Only the default view factory is expected here.
                module.viewFactory as DefaultViewFactory
                val storageManager = module.storageManager
                // The fragment uses the module's own storage manager.
                PackageFragmentDescriptor(module, fqName, storageManager)
            }
        }
    }
}
