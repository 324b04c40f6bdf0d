// kotlin-reflect internals that R8 merged into DescriptorResolver (its arities 2 and up): they stand twice with
// org.jetbrains.kotlin:kotlin-reflect, so they stay out of the build. Moved here whole from DescriptorResolver.kt.
package app.cricket.fixtures2

private fun descriptorResolverLibraryRoles(arity: Int, owner: Any?, context: Any?, p1: Any?, name: Any?): Any? {
    when (arity) {
            2 -> {
                val f = owner as () -> Unit
                context as () -> Unit
                // Owner runs first; context is only passed on and is not called here.
                f()
                return v.r1_2(context, 6)
            }

            3 -> {
                val fqName = p1 as sh.g_2
                owner as xg.s0_2
                return if (owner.name == fqName) {
                    listOf(owner)
                } else {
                    context as gh.o_2
                    val list = gh.o_2.v(context, fqName)
                    // Results of w come before those of v in the returned list.
                    gh.o_2.w(context, fqName) + list
                }
            }

            4 -> {
                // Arities 4 and 9 both use findByName, which picks its lookup by arity.
                return findByName(p1 as sh.g_2)
            }

            5 -> {
                val request = p1 as gh.s_2
                owner as gh.w_2
                context as d1.b0_2
                val classId = sh.b_2(owner.o.q, request.a)
                var jClass: jh.g_2? = request.b
                // A class given in the request is looked up directly; otherwise the lookup goes by
                // classId.
                val cls = if (jClass != null) {
                    ((context.a_2 as fh.a).c as zg.d_2).a(jClass, gh.w_2.v(owner))
                } else {
                    ((context.a_2 as fh.a).c as zg.d_2).b(classId, gh.w_2.v(owner))
                }
                val typeBinaryClass = cls?.g
                val binaryClassId = (typeBinaryClass as zg.c_2?)?.a()
                // Nested and local classes are not looked up here.
                if (binaryClassId != null && (binaryClassId.j() || binaryClassId.c))
                    return null
                // Only gh.t_2 returns a descriptor directly. gh.v_2 returns null, and gh.u_2 falls
                // back to building one from the Java class.
                val result: u4.l_2 =
                    if (typeBinaryClass == null) {
                        gh.u_2.d
                    } else {
                        if ((typeBinaryClass as zg.c_2).b.a == mh.b_2.CLASS) {
                            val lazyDeserializer = (owner.b.a_2 as fh.a).d
                            val classData = lazyDeserializer.g(typeBinaryClass)
                            val lightClass =
                                classData?.let { lazyDeserializer.c().t.a(typeBinaryClass.a(), it) }
                            if (lightClass != null) {
                                gh.t_2(lightClass)
                            } else {
                                gh.u_2.d
                            }
                        } else {
                            gh.v_2.d
                        }
                    }
                when (result) {
                    is gh.t_2 -> {
                        return result.d
                    }

                    is gh.v_2 -> return null
                    is gh.u_2 -> {
                        // The Java class is resolved only on this path, and only when the request
                        // did not carry one.
                        if (jClass == null) {
                            jClass = (context.a_2 as fh.a).b.a(ch.r_2(classId, null, 4))
                        }
                        // The message lambda runs only if the check fails, so its extra lookups
                        // cost nothing otherwise.
                        check(jh.r_2.BINARY != null) {
                            val builder = StringBuilder()
                            builder.append("Couldn't find kotlin binary class for light class created by kotlin binary file\n")
                                .append("JavaClass: ").append(jClass).append("\n")
                                .append("ClassId: ").append(classId).append("\n")
                                .append("findKotlinClass(JavaClass) = ")
                            builder.append(((context.a_2 as fh.a).c as zg.d_2).a(jClass!!, gh.w_2.v(owner))?.g)
                            builder.append("\n")
                                .append("findKotlinClass(ClassId) = ")
                                .append(
                                    r4.j_2.z(
                                        (context.a_2 as fh.a).c,
                                        classId,
                                        gh.w_2.v(owner)
                                    )
                                )
                                .append('\n')
                            builder.toString()
                        }
                        val header = (jClass as ah.q_2?)?.b()
                        if (header != null && !header.d() && header.e() == owner.o.q) {
                            return gh.i_2(context, owner.o, jClass!!, null)
                        }
                        return null
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            6 -> {
                // Order of lookup: owner's map by id, then the context array by index, then
                // kh.c_2.e. An out-of-range id, such as -1 or 5 with a 5-element array, falls to
                // kh.c_2.e instead of throwing.
                val id = (p1 as Number).toInt()
                return (owner as kh.q_2?)?.a?.get(id) as kh.c_2? ?: (context as Array<kh.c_2>).let { array ->
                    id.takeIf { it >= 0 && it <= array.size - 1 }?.let { array[it] } ?: kh.c_2.e
                }
            }

            7 -> {
                val type = p1 as vg.c_2
                owner as z6.a
                context as kh.a

                if (type is eh.i_2) {
                    // Called before any check; its result is not used.
                    type.c()
                }

                if (type is gh.f_2) {
                    if (type.g || (owner.e as ch.c_2) == ch.c_2.TYPE_PARAMETER_BOUNDS)
                        return true
                }

                val contextType = context.a
                // A null context type, or one that fails rg.k_2.G, gives false before the target
                // lookup runs.
                if (contextType == null || !rg.k_2.G(contextType as ji.a0_2)) return false

                val resolver = owner.c()
                val typeFlags = resolver.d(type, rg.p_2.t)
                // True only when flags were found and one resolved target is exactly "TYPE". A
                // null lookup yields false.
                return typeFlags?.let { resolver.a(it, false).any { target -> target == "TYPE" } } == true
            }

            8 -> {
                val type = p1 as kh.a
                owner as z6.a
                context as mi.k_2

                val outerType = type.a
                // The parent counts as static when owner.b is false, when there is no outer type,
                // or when context.k rejects the outer type.
                val isParentClassStatic =
                    !owner.b || (outerType?.let { parent ->
                        !context.k(parent)
                    } ?: true)

                if (outerType != null && isParentClassStatic) {
                    val kotlinOuterClass = context.a(outerType)

                    if (kotlinOuterClass != null) {
                        val kotlinTypeParameters = context.n0(kotlinOuterClass)

                        if (kotlinTypeParameters != null) {
                            val kotlinTypeArguments = context.k0(outerType) as Iterable<*>

                            val res = mutableListOf<kh.a>()
                            val typeParamsIterator = kotlinTypeParameters.iterator()
                            val typeArgumentsIterator = kotlinTypeArguments.iterator()

                            // Parameters and arguments are paired in order. When the counts
                            // differ, the extras are dropped; 2 parameters and 3 arguments give 2
                            // entries.
                            while (typeParamsIterator.hasNext() && typeArgumentsIterator.hasNext()) {
                                val typeParam = typeParamsIterator.next() as mi.j_2
                                val typeArgument = typeArgumentsIterator.next() as ji.d1_2

                                res.add(
                                    if (context.l0(typeArgument)) {
                                        kh.a(
                                            null,
                                            type.b,
                                            typeParam
                                        )
                                    } else {
                                        val argumentType = context.t(typeArgument)
                                        kh.a(
                                            argumentType,
                                            owner.c().b(type.b, argumentType.annotations),
                                            typeParam
                                        )
                                    }
                                )
                            }

                            return res
                        }
                    }
                }

                // Null whenever the outer type, its Kotlin class or that class's type parameters
                // are missing.
                return null
            }
            9 -> return findByName(p1 as sh.g_2)
            else -> {
                owner as fj.i_2
                context as a0.n0_2
                // Holding owner's monitor keeps this call from overlapping others that lock the
                // same owner.
                synchronized(owner) { context.d() }
            }

    /**
     * Arity 4 checks the r set, then the s set, then the t map. Any other arity reads only the
     * field map in owner.a_2. Null means nothing was found.
     */
    fun findByName(name: sh.g_2): ug.g_2? {
        when (arity) {
            4 -> {
                val instance = owner as gh.o_2

                // A name found in the r set that resolves to no class returns null without trying
                // the later sources.
                if (name in (instance.r.invoke() as Set<*>)) {
                    val resolver = context as d1.b0_2
                    val classId = zh.d_2.f(instance.n)!!.d(name)
                    val foundClass = (resolver.a_2 as fh.a).b.a(ch.r_2(classId, instance.o, 2))
                    if (foundClass != null) {
                        return gh.i_2(resolver, instance.n, foundClass, null)
                    }
                } else if (name in (instance.s.invoke() as Set<*>)) {
                    val resolver = context as d1.b0_2
                    val descriptors = buildList<ug.g_2> {
                        ((resolver.a_2 as fh.a).x as ai.a).c(resolver, instance.n, name, this)
                    }
                    // No generated class gives null. More than one throws IllegalStateException.
                    when (descriptors.size) {
                        0 -> {
                        }
                        1 -> {
                            return descriptors.single()
                        }
                        else ->
                            error("Multiple classes with same name are generated: $descriptors")
                    }
                } else {
                    (instance.t.invoke() as Map<*, *>)[name]?.let {
                        val field = it as ah.w_2
                        val resolver = context as d1.b0_2
                        val storageManager = resolver.d() as ii.p_2
                        return xg.u_2.u0(
                            resolver.d(),
                            instance.n,
                            name,
                            ii.k_2(storageManager, gh.n_2(instance, 2)),
                            r4.j_2.X(resolver, field),
                            ((resolver.a_2 as fh.a).j as w4.m_2).f(field)
                        )
                    }
                }
                return null
            }
            else -> {
                val members = owner as l.g_2
                val field = (members.a_2 as Map<*, *>)[name] as nh.t_2?
                if (field != null) {
                    val descriptor = context as hi.j_2
                    return xg.u_2.u0(
                        descriptor.x.d(),
                        descriptor,
                        name,
                        members.c as ii.r_2,
                        hi.a(descriptor.x.d(), dh.b_2(6, descriptor, field)),
                        ug.v0_2.a
                    )
                }
                return null
            }
        }
    }

