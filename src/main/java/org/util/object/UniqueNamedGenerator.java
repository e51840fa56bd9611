/*
 * Generates a name not used by any of the given Named objects, by passing their names and the
 * supplied generator to UniqueNameGenerator.
 */
package org.util.object;

public class UniqueNamedGenerator extends NameGenerator {

  private final UniqueNameGenerator uniqueNameGenerator;

  public UniqueNamedGenerator(Iterable<? extends Named> nameds, NameGenerator nameGenerator) {
    // UniqueNameGenerator copies this lazy view at once, so later renames of these objects are not
    // seen.
    this.uniqueNameGenerator = new UniqueNameGenerator(NamedUtils.toNames(nameds), nameGenerator);
  }

  @Override
  public String fn() {

    return uniqueNameGenerator.fn();
  }
}
