/*
 * Tells the injection framework which implementation backs each concept-operation interface. It
 * also registers ProgramOperationBuilder under both the copy and move contribution points. The
 * builder implementations take sets of those contribution types in their constructors, which is
 * how program requests reach ProgramOperationBuilder. load adds nothing.
 */
package com.ur.polyscope.concept.operations.internal;

import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.polyscope.concept.operations.ConceptOperationFactory;
import com.ur.polyscope.concept.operations.CopyOperationBuilder;
import com.ur.polyscope.concept.operations.MoveOperationBuilder;
import com.ur.polyscope.concept.operations.ProgramInstallationService;
import com.ur.polyscope.concept.operations.location.ConceptLocationFactory;

public class ServiceBinderImpl implements ServicesBinder {

    @Override
    public void bind(Binder binder) {
        binder.bindClass(MoveOperationBuilder.class, MoveOperationsBuilderImpl.class);
        binder.bindClass(CopyOperationBuilder.class, CopyOperationBuilderImpl.class);
        // What ProgramOperationBuilder is made with; the host may put its own over the dummies.
        binder.bindClass(ConceptOperationFactory.class, ConceptOperationFactoryDummy.class);
        binder.bindClass(ProgramInstallationService.class, ProgramInstallationServiceDummy.class);
        binder.bindClass(ConceptLocationFactory.class, ConceptLocationFactoryDummy.class);
        // Registering one class under both points lets a single builder answer copy, move and
        // rename for programs.
        binder.bindToExtensionPoint(CopyBuilderContribution.class, ProgramOperationBuilder.class);
        binder.bindToExtensionPoint(MoveBuilderContribution.class, ProgramOperationBuilder.class);
    }

    @Override
    public void load(Builder builder) {
    }

}
