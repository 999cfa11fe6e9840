// Stand-in for the cross-platform page engine's children assembler: puts a unit's view into its
// parent's view group at the unit's slot and takes it out again.
package assembler

import com.kwai.kmp.module.union.unit.KComponentUnit
import com.kwai.kmp.module.union.viewbase.KViewGroup
import view.KView

interface ChildrenAssembler {
    fun attach(unit: KComponentUnit<*>, parent: KViewGroup, child: KView, slot: Int)

    fun detach(unit: KComponentUnit<*>, parent: KViewGroup, child: KView, slot: Int)
}

object DefaultChildrenAssembler : ChildrenAssembler {
    override fun attach(unit: KComponentUnit<*>, parent: KViewGroup, child: KView, slot: Int) {
        parent.addChild(child, slot)
    }

    override fun detach(unit: KComponentUnit<*>, parent: KViewGroup, child: KView, slot: Int) {
        parent.removeChild(child)
    }
}
