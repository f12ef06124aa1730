package com.ur.polyscope.concept.operations.internal;

import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.polyscope.concept.operations.CopyOperationBuilder;
import com.ur.polyscope.concept.operations.MoveOperationBuilder;

public class ServiceBinderImpl implements ServicesBinder {

    @Override
    public void bind(Binder binder) {
        binder.bindClass(MoveOperationBuilder.class, MoveOperationsBuilderImpl.class);
        binder.bindClass(CopyOperationBuilder.class, CopyOperationBuilderImpl.class);
        // ProgramOperationBuilder is contributed to both extension points, so the copy builder and
        // the move builder each find it among their contributions.
        binder.bindToExtensionPoint(CopyBuilderContribution.class, ProgramOperationBuilder.class);
        binder.bindToExtensionPoint(MoveBuilderContribution.class, ProgramOperationBuilder.class);
    }

    @Override
    public void load(Builder builder) {
    }

}
