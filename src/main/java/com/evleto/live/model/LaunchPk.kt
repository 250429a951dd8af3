/*
 * Carries both sides of a PK launch, either built empty with default values or decoded from a
 * packet reader.
 */
package com.evleto.live.model

import app.socket.PacketReader

open class LaunchPk {
   var fromId: Long = 0
   var toId: Long = 0
   var fromHead: String = ""
   var fromName: String = ""
   var fromPkLevel = 0
   var fromPkStar = 0
   var toHead: String = ""
   var toName: String = ""
   var toPkLevel = 0
   var toPkStar = 0

   constructor() {}
   /**
    * Fields are read in wire order: both ids, then the from side's head, name, level and star,
    * then the same four for the to side. Each read moves the shared reader forward, so moving one
    * line misaligns every later field.
    */
   constructor(buffer: PacketReader) : this() {
      this.fromId = buffer.readLong()
      this.toId = buffer.readLong()
      this.fromHead = buffer.readString(200)
      this.fromName = buffer.readString(64)
      this.fromPkLevel = buffer.readInt()
      this.fromPkStar = buffer.readInt()
      this.toHead = buffer.readString(200)
      this.toName = buffer.readString(64)
      this.toPkLevel = buffer.readInt()
      this.toPkStar = buffer.readInt()
   }

   override fun toString(): String {
      return "LaunchPk(fromId=$fromId, toId=$toId, fromHead='$fromHead', fromName='$fromName', fromPkLevel=$fromPkLevel, fromPkStar=$fromPkStar, toHead='$toHead', toName='$toName', toPkLevel=$toPkLevel, toPkStar=$toPkStar)"
   }

}
