// Stand-in for Aria's AbsNormalEntity: the entity type parameter of scheduler listeners.
package com.arialyy.aria.core.inf;

public abstract class AbsNormalEntity {
}
