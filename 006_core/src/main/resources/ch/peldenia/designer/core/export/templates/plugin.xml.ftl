<?xml version="1.0" encoding="UTF-8"?>
<?eclipse version="3.2"?>
<plugin>
   <extension point="ch.peldenia.designer.design">
      <design id="${fileBundleId}" name="${name}" version="${version}" file="design.xml"/>
   </extension>
</plugin>
